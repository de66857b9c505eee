/*
 * Keeps the proxy profile in the database. createProfile returns row 1 or seeds a default profile,
 * getProfile loads one by id, and updateProfile saves changes. Errors come back as null or false
 * instead of being thrown.
 */
package com.garlenix.caravelle.tv.database;

public class ProfileManager {
	private DBHelper helper;

	public ProfileManager(DBHelper helper) {
		this.helper = helper;
	}

	public Profile createProfile() {
		Profile model = null;

		try {
			model = getProfile(1);
			if (model == null) {
				model = new Profile();
				// With generatedId, an id of 0 lets the database assign the id on create; on an
				// empty table that is normally 1, which later createProfile calls look up.
				model.id = 0;
				model.host = "203.0.113.10";
				model.remotePort = 443;
				model.password = "PASSWORD_PLACEHOLDER";
				model.uid = "admin";
				helper.getProfileDao().create(model);
			}
		} catch (Exception e) {
			e.printStackTrace();
			model = null;
		}

		return model;
	}

	public Profile getProfile(int profileID) {
		Profile model = null;
		try {
			model = helper.getProfileDao().queryForId(profileID);
		} catch (Exception e) {
			model = null;
			e.printStackTrace();
		}
		return model;
	}

	public boolean updateProfile(final Profile model) {
		boolean isSaveSuccess = false;
		try {
			helper.getProfileDao().update(model);
			isSaveSuccess=true;
		} catch (Exception e) {
			e.printStackTrace();
			isSaveSuccess=false;
		}

		return isSaveSuccess;
	}
}
