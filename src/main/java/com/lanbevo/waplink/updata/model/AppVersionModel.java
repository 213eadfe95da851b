/*
 * Update info filled in by VersionCheckTask; absent fields hold empty strings.
 */
package com.lanbevo.waplink.updata.model;

public class AppVersionModel {

	public String forced;
	public String versionName;
	public String content;
	public String downloadUrl;

}
