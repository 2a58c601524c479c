/*
 * Robolectric tests for MainActivity that start it through the launcher intent the package manager
 * resolves, then check its views and the activities it starts. Each test builds a fresh activity
 * with launch(), so tests share no activity state. The keyboard test changes the shadowed package
 * manager before launch, so MainActivity sees the installed keyboard while it is being set up. The
 * last test swaps in a subclass to record the onComplete callback.
 */
package com.plugin.emojitype.iphone.iphone6.iphone7.iphone8.iphonekeyboard.iphone8emoji.keyboard.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of MainActivity, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Queries made by the activity go to this package manager, so changes made through
     * shadowOf(packages) are what MainActivity sees.
     */
    private final PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();

    private MainActivity launch() {
        // This resolves the manifest's launcher activity. If none is declared, launcher is null
        // and the next line throws.
        Intent launcher = packages.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails unless MainActivity is the activity the launcher would start.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so views, adapter and
        // listeners are ready when it returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Assumes the group's children are the radio buttons in page order. A page past the last child
     * gives null and throws.
     */
    private static boolean checked(MainActivity activity, int page) {
        return ((RadioButton) ((RadioGroup) activity.findViewById(R.id.radioGroup)).getChildAt(page)).isChecked();
    }

    @Test
    public void opensThreePagesWithTheFirstIndicatorChecked() {
        MainActivity activity = launch();
        // The adapter count and the indicator count must both be 3, one button per page.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((RadioGroup) activity.findViewById(R.id.radioGroup)).getChildCount());
        assertTrue(checked(activity, 0));
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void withoutTheKeyboardAppTheButtonOpensTheStore() {
        MainActivity activity = launch();
        TextView button = activity.findViewById(R.id.downloadBtn);
        assertEquals(activity.getString(R.string.download), button.getText().toString());
        button.performClick();
        // This is null if the click started nothing, and then the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + activity.getString(R.string.main_pack), started.getDataString());
    }

    @Test
    public void withTheKeyboardAppTheButtonActivatesIt() {
        // A fake activity whose filter matches main_action, so that a query for that action is no
        // longer empty.
        ComponentName keyboard = new ComponentName("keyboard", "keyboard.Themes");
        shadowOf(packages).addActivityIfNotPresent(keyboard);
        shadowOf(packages).addIntentFilterForActivity(keyboard,
                new IntentFilter(RuntimeEnvironment.getApplication().getString(R.string.main_action)));
        // Launching only after the registration is needed for the button to read activate instead
        // of download.
        MainActivity activity = launch();
        TextView button = activity.findViewById(R.id.downloadBtn);
        assertEquals(activity.getString(R.string.activate), button.getText().toString());
        button.performClick();
        assertEquals(activity.getString(R.string.main_action), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void skipMovesToTheLastPage() {
        MainActivity activity = launch();
        activity.findViewById(R.id.skipBtn).performClick();
        // Skip jumps to index 2, the last of the three pages.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(checked(activity, 2));
    }

    @Test
    public void aPageChangeChecksItsIndicator() {
        MainActivity activity = launch();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Setting the page in code must still check the matching indicator, here index 1.
        assertTrue(checked(activity, 1));
    }

    /**
     * Must be public and static so that Robolectric can create it without an outer instance. It
     * does not call super, so MainActivity's own onComplete does not run here.
     */
    public static class Observed extends MainActivity {
        boolean completed;

        @Override
        public void onComplete() {
            completed = true;
        }
    }

    @Test
    public void riskNetCallsBackOnComplete() {
        // This is built without the launcher intent. The flag only shows that onComplete was
        // called at some point during setup().
        assertTrue(Robolectric.buildActivity(Observed.class).setup().get().completed);
    }
}
