package android.support.v4.app;

/**
 * The project's own base for its dialog fragments.
 */
public class TempDialogFragment extends DialogFragment {
}
