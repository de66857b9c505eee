/*
 * Caches one Profile from the profile manager: it is null until refreshProfile creates one or
 * setProfile stores one, which also updates it through the manager.
 */
package com.garlenix.caravelle.tv.vpn.utils;

import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.database.Profile;

public class ProfileSetting {
    private Profile profile = null;



    public void refreshProfile(){
        profile = ApplicationController.getProfileManager().createProfile();
    }

    public void setProfile(Profile p) {
        profile = p;
        ApplicationController.getProfileManager().updateProfile(p);
    }

    public Profile getProfile() {
        return profile;
    }
}
