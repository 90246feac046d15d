/*
 * Builds a calculator that decides whether a license plate is restricted on a given date in a
 * city, handing the decision to one of two strategies. The Builder collects the city, license and
 * restriction array, checks them, and chooses the strategy once at build time. calculate passes
 * the stored values and the date straight to that strategy, so each call returns a fresh
 * LicensePlate from it.
 */
package com.tech.freak.pyp.data.calculator;

import android.text.TextUtils;

import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;

import java.util.Calendar;

//Does the pyp calculations using PypCalculatorStrategy and returns the result in the proper format
public class PypCalculator {
    private static final String TAG = PypCalculator.class.getSimpleName();
    private final String city;
    private final String license;
    private final CityRestriction[] cityRestrictions;
    private final PypCalculatorStrategy pypCalculatorStrategy;

    public PypCalculator(String city, String license, CityRestriction[] cityRestrictions, PypCalculatorStrategy pypCalculatorStrategy) {
        this.city = city;
        this.license = license;
        this.cityRestrictions = cityRestrictions;
        this.pypCalculatorStrategy = pypCalculatorStrategy;
    }

    public LicensePlate calculate(Calendar date) {
        return pypCalculatorStrategy.calculatePyp(cityRestrictions, city, license, date);
    }

    public static class Builder {
        private String city;
        private String license;
        private CityRestriction[] cityRestrictions;

        public void setCity(String city) {
            this.city = city;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setCityRestrictions(CityRestriction[] cityRestrictions) {
            this.cityRestrictions = cityRestrictions;
        }

        /**
         * Throws IllegalArgumentException when the city or license is null or empty, or when the
         * array is null; an empty array passes and gives the weekday strategy.
         */
        public PypCalculator build() {
            if (TextUtils.isEmpty(city)) {
                throw new IllegalArgumentException("city must be set");
            }
            if (TextUtils.isEmpty(license)) {
                throw new IllegalArgumentException("license must be set");
            }
            if (cityRestrictions == null) {
                throw new IllegalArgumentException("cityRestrictions must be set");
            }
            PypCalculatorStrategy strategy = null;
            boolean isOddEvenStrategy = false;
            // The first restriction matching the city decides the strategy
            for (int index = 0; index < cityRestrictions.length; index++) {
                CityRestriction cityRestriction = cityRestrictions[index];
                // City names compare case-insensitively, and the break means only the first
                // matching entry's type counts, even if later entries for the same city have
                // another type.
                if (city.equalsIgnoreCase(cityRestriction.getCity())) {
                    if ("oddEvenRestriction".equalsIgnoreCase(cityRestriction.getType())) {
                        isOddEvenStrategy = true;
                    }
                    break;
                }
            }
            // When no entry matches the city, or its type is anything other than
            // "oddEvenRestriction" (case-insensitive), the weekday strategy is used.
            if (isOddEvenStrategy) {
                strategy = new PypOddEvenStrategy();
            } else {
                strategy = new PypWeekDayStrategy();
            }

            return new PypCalculator(city, license, cityRestrictions, strategy);
        }
    }
}
