/*
 * Checks where the splash screen goes after 500 ms of idle time: to login when no token is stored,
 * and to the main screen after signIn has stored one. In both cases the splash finishes itself.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnevik.zpzz.ui.login.view.LoginActivity;
import com.galnevik.zpzz.ui.login.view.SplashActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;

import org.junit.Test;


public class StartTest extends AppTest {
    @Test
    public void splashOpensLoginWithoutToken() {
        SplashActivity splash = launch(SplashActivity.class, null);
        idle(500);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainWithStoredToken() {
        signIn("13800000001");
        SplashActivity splash = launch(SplashActivity.class, null);
        idle(500);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }
}
