/*
 * Checks under Robolectric that generated resource ids, manifest application attributes and
 * resource files agree. The three tests share one Context and its Resources: one walks R by
 * reflection, one compares ApplicationInfo to R ids, and one loads a resource of each kind.
 */
package com.alvaren.matchmathdivisionfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AppPackageTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources resources = context.getResources();

	@Test
	public void everyIdNamesItsResource() throws Exception {
		// Each public nested class of R, such as string, must have the same simple name as the
		// type the resource table reports for its ids.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// R fields are static, so the null receiver reads each id.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
				assertEquals(field.getName(), resources.getResourceEntryName(id));
			}
		}
	}

	@Test
	public void manifestJoinsTheApplication() {
		ApplicationInfo info = context.getApplicationInfo();
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
		// loadLabel resolves labelRes, so this also confirms the manifest label text.
		assertEquals("Program", info.loadLabel(context.getPackageManager()).toString());
	}

	@Test
	public void eachKindLoadsByItsId() throws Exception {
		assertNotNull(resources.getDrawable(R.drawable.banner, null));
		assertNotNull(resources.getDrawable(R.mipmap.ic_launcher_round, null));
		// Only the first byte is compared, which is enough to show that this id opens the raw
		// stream.
		assertEquals(0x89, resources.openRawResource(R.raw.corona_asset_widget_theme_ios).read());
		XmlPullParser xml = resources.getXml(R.xml.network_security_config);
		xml.next();
		xml.nextTag();
		assertEquals("network-security-config", xml.getName());
		assertEquals("Program", resources.getString(R.string.app_name));
		assertEquals(0xFFFFFFFF, resources.getColor(R.color.ic_launcher_background, null));
	}
}
