package com.lanrano.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in answers from its data files, filters by the request's parameters and keeps posts. */
public class HospitalServerTest {
    private static String base;

    @BeforeClass
    public static void startServer() {
        base = HospitalServer.start();
    }

    private static String call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void setsTheBaseAddressProperty() {
        assertEquals(base, System.getProperty("hospital.server"));
        assertTrue(base.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void filtersRecordsByParameters() throws IOException {
        String both = call("GET", "patientByMobile?mobileNo=9876543210&smsFlag=0", null);
        assertTrue(both.contains("239212400001234") && both.contains("239212400005678"));
        String one = call("GET", "patientByMobile?mobileNo=9876543210&crNo=239212400005678", null);
        assertTrue(!one.contains("239212400001234") && one.contains("Sita"));
        assertEquals("[]", call("GET", "patientByMobile?mobileNo=9000000000", null));
    }

    @Test
    public void answersTemplatesAndText() throws IOException {
        assertEquals("5a1t", call("GET", "preLogin", null));
        assertEquals("{\"features\":[]}", call("GET", "features/p", null));
        assertTrue(call("GET", "login?user=hw1&pass=wrong&salt=5a1t&hcode=23921&role=6", null).contains("\"valid\":\"0\""));
    }

    @Test
    public void keepsWhatIsPosted() throws IOException {
        String path = "HisServicesMobileApp/fcmNotification/saveFCMForPatient";
        int before = HospitalServer.records(path).size();
        assertTrue(call("POST", path, "{\"crNo\":\"239212400001234\",\"fcmToken\":\"abc\"}").contains("Token saved"));
        assertEquals(before + 1, HospitalServer.records(path).size());
        assertTrue(HospitalServer.records(path).toString().contains("\"fcmToken\":\"abc\""));
    }

    @Test
    public void unknownPathIsNotFound() throws IOException {
        assertTrue(call("GET", "noSuchEndpoint", null).contains("No record found"));
    }
}
