/*
 * Produces the SDK info JSON: an sdk_info object with the platform name and the numeric major,
 * minor and patch parts of a VersionInfo, plus an images array holding one fixed proguard entry.
 */
package io.privonor.core.net;

import util.VoidResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import version.VersionInfo;

public final class BuildInfoJson implements JsonObjectSupplier {

	public final VersionInfo versions;


	public BuildInfoJson() {
		this.versions = new VersionInfo(1);
	}

	@Override
	public final JSONObject getJsonObject() throws JSONException {
		JSONObject json = new JSONObject();

		JSONObject sdkInfo = new JSONObject();
		sdkInfo.put("sdk_name", "android");
		// versionParts needs at least three numeric entries. A shorter list throws
		// IndexOutOfBoundsException, and a non-number throws NumberFormatException.
		List<String> versionParts = versions.versionParts;
		sdkInfo.put("version_major", Integer.parseInt(versionParts.get(0)));
		sdkInfo.put("version_minor", Integer.parseInt(versionParts.get(1)));

		String patchLevelPart = versionParts.get(2);


		// A -beta suffix is stripped before parsing, so a patch part of "3-beta" gives 3.
		sdkInfo.put("version_patchlevel", Integer.parseInt(patchLevelPart.replace("-beta", "")));
		VoidResult voidResult = VoidResult.INSTANCE;
		json.put("sdk_info", sdkInfo);

		JSONArray images = new JSONArray();
		JSONObject image1 = new JSONObject()
				.put("uuid", "9a31ec59-0ff0-3f86-9199-19ef4c53aa03")
				.put("type", "proguard");

		images.put(image1);

		json.put("images", images);
		return json;
	}
}
