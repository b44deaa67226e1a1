package com.oblator.kavvo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource pipeline end to end: aapt's table holds activity_about under its given id, the
 * binding inflates it, and each bound view carries the id value of the given R.java.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAboutBindingTest {

    @Test
    public void inflateBindsTheLayoutViewsUnderTheGivenIds() {
        ActivityAboutBinding binding =
                ActivityAboutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        assertEquals(0x7f0901bb, binding.ivBack.getId());
        assertEquals(0x7f090479, binding.version.getId());
        assertSame(binding.tvTitle, binding.getRoot().findViewById(0x7f09045b));
        assertEquals("com.oblator.kavvo:layout/activity_about",
                binding.getRoot().getResources().getResourceName(0x7f0c002d));
    }
}
