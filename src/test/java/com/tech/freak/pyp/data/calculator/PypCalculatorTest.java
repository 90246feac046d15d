/*
 * Checks PypCalculator through its builder on fixed December days for two rule types. A weekday
 * rule looks the plate up in that day's digit list, finding the city regardless of case. An
 * odd/even rule restricts plates with the same parity as the day of the month, on weekdays only.
 * The builder refuses an empty city, an empty plate or missing restrictions with
 * IllegalArgumentException.
 */
package com.tech.freak.pyp.data.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

public class PypCalculatorTest extends AppTest {

    /**
     * Medellin's seven lists run Monday first, and plate 7 appears only in Monday's "1,7".
     * Bogota's days are empty because its rule does not read them.
     */
    private static final CityRestriction[] CITIES = {
            city("Medellin", "weekDayRestriction", "7 a 8", "1,7", "0,3", "4,6", "5,9", "2,8", "", ""),
            city("Bogota", "oddEvenRestriction", null, "", "", "", "", "", "", ""),
    };

    /** 2026-12-14 is a Monday. */
    private static Calendar day(int dayOfMonth) {
        // Locale.US keeps the calendar's week settings the same on any machine.
        Calendar date = Calendar.getInstance(Locale.US);
        // 10:00 on the given day; Calendar months are zero-based, hence the DECEMBER constant.
        date.set(2026, Calendar.DECEMBER, dayOfMonth, 10, 0);
        return date;
    }

    private static LicensePlate calculate(String city, String license, Calendar date) {
        PypCalculator.Builder builder = new PypCalculator.Builder();
        builder.setCity(city);
        builder.setLicense(license);
        builder.setCityRestrictions(CITIES);
        return builder.build().calculate(date);
    }

    @Test
    public void weekdayRuleLooksThePlateUpInTheDaysEntry() {
        // Day 14 is a Monday; the lowercase name still finds Medellin, and 7 is in "1,7".
        LicensePlate hit = calculate("medellin", "7", day(14));
        assertTrue(hit.isRestricted());
        assertEquals(R.drawable.sad, hit.getLicensePlate());
        assertEquals("1,7", hit.getRestrictions());
        assertEquals("7 a 8", hit.getExtraInfo());

        // Day 15 is a Tuesday, whose entry "0,3" leaves 7 free.
        LicensePlate miss = calculate("Medellin", "7", day(15));
        assertFalse(miss.isRestricted());
        assertEquals(R.drawable.happy, miss.getLicensePlate());

        // Day 20 is a Sunday, whose entry is empty, so the plate is free and the result lists no
        // digits.
        LicensePlate sunday = calculate("Medellin", "7", day(20));
        assertFalse(sunday.isRestricted());
        assertEquals("", sunday.getRestrictions());
    }

    @Test
    public void oddEvenRuleMatchesTheDaysParityOnWeekdaysOnly() {
        // Day 16 is a Wednesday with an even date, so even plates are restricted and the five even
        // digits are listed.
        LicensePlate evenDay = calculate("Bogota", "4", day(16));
        assertTrue(evenDay.isRestricted());
        assertEquals("0,2,4,6,8", evenDay.getRestrictions());
        assertFalse(calculate("Bogota", "3", day(16)).isRestricted());

        // Day 17 is a Thursday with an odd date, so the odd digits are restricted instead.
        LicensePlate oddDay = calculate("Bogota", "3", day(17));
        assertTrue(oddDay.isRestricted());
        assertEquals("1,3,5,7,9", oddDay.getRestrictions());
        assertFalse(calculate("Bogota", "4", day(17)).isRestricted());

        // Days 19 and 20 fall on the weekend and are free whatever the parity, and a plate that is
        // not a digit is never restricted.
        assertFalse(calculate("Bogota", "3", day(19)).isRestricted());
        assertFalse(calculate("Bogota", "4", day(20)).isRestricted());
        assertFalse(calculate("Bogota", "X", day(17)).isRestricted());
    }

    @Test
    public void builderRefusesAMissingCityPlateOrRestrictions() {
        // Each case leaves one input out: an empty city, an empty plate, then null restrictions
        // with the other two valid.
        String[][] cases = {{"", "1"}, {"Bogota", ""}, {"Bogota", "1"}};
        for (int i = 0; i < cases.length; i++) {
            PypCalculator.Builder builder = new PypCalculator.Builder();
            builder.setCity(cases[i][0]);
            builder.setLicense(cases[i][1]);
            builder.setCityRestrictions(i < 2 ? CITIES : null);
            try {
                builder.build();
                // Reaching this line means build accepted the case; the message names the input
                // that was missing.
                fail("built without " + (i == 0 ? "city" : i == 1 ? "plate" : "restrictions"));
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
