package me.creeper.www.affiliatedomainbungee;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import standin.StandInProxy;

class JoinListenerIT {

    @Test
    void sendsJoinHostToEachBackendServer() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            StandInProxy.main(new String[]{"target", "Steve", "play.example.net"});
        } finally {
            // Restoring in finally keeps a failing run from leaving System.out captured for later
            // tests.
            System.setOut(stdout);
        }
        assertEquals("Registered channel affiliate:domain\nlobby <- affiliate:domain: play.example.net\nsurvival <- affiliate:domain: play.example.net\n", out.toString());
    }
}
