/*
 * Build metadata for a release build with debugging off. Every field is a compile-time constant,
 * so code that reads one has the value inlined when it compiles.
 */
package app.config;

/**
 * 编译时build信息。
 */
public final class BuildInfo {
	public static final boolean debug = false;
	public static final int versionCode = 3;
	public static final String versionName = "5.1.59";
	public static final String applicationId = "cn.lvdoui.vod";
	public static final String buildType = "release";
	public static final  String  flavor = "";
}
