package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnevik.zpzz.ui.login.view.LoginActivity;
import com.galnevik.zpzz.ui.login.view.SplashActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;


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

    /** Every id that the code uses as a number has that number in R. */
    @Test
    public void pinnedIdsKeepTheirValues() throws Exception {
        NodeList pins = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/public.xml")).getElementsByTagName("public");
        assertTrue(pins.getLength() > 100);
        for (int i = 0; i < pins.getLength(); i++) {
            Element pin = (Element) pins.item(i);
            Class<?> type = Class.forName(R.class.getName() + "$" + pin.getAttribute("type"));
            int value = type.getField(pin.getAttribute("name")).getInt(null);
            assertEquals(pin.getAttribute("name"), (int) Long.decode(pin.getAttribute("id")).longValue(), value);
        }
    }
}
