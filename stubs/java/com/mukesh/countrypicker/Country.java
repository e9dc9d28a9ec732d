// Stand-in for the country picker library (not served here): countries come from
// java.util.Locale; it ships no flag images, so a country's flag is -1 (none).
package com.mukesh.countrypicker;

import java.util.Locale;

public class Country {
    private final int flag;

    private Country(int flag) {
        this.flag = flag;
    }

    public static Country getCountryByName(String countryName) {
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            if (name.equalsIgnoreCase(countryName)) {
                // No flag image here, so the flag is -1, whereas the library gives a drawable id.
                return new Country(-1);
            }
        }
        return null;
    }

    public int getFlag() {
        return flag;
    }
}
