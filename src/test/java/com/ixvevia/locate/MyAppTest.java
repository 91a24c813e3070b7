/*
 * Robolectric creates the Application named in the manifest. The test casts it to MyApp, which
 * fails if it is another class, then checks that MyApp.getInstance returns that same object and
 * that its request queue exists.
 */
package com.ixvevia.locate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void manifestCreatesMyAppWithItsRequestQueue() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getInstance());
        assertNotNull(app.getRequestQueue());
    }
}
