package com.tech.freak.pyp.backend.pyp;

import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * Request initializer that sets the global parameters of each Pyp request (see
 * {@link Pyp.Builder#setPypRequestInitializer}).
 */
public class PypRequestInitializer extends CommonGoogleJsonClientRequestInitializer {
}
