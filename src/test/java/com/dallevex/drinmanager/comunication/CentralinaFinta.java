package com.dallevex.drinmanager.comunication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Test helper: starts socat and the board stand-in (stubs/Centralina.java with
 * stubs/centralina-seed.txt) as processes, and points gnu.io at the computer's end of the pty
 * pair. Call avvia() before gnu.io is first touched and ferma() afterwards.
 */
class CentralinaFinta {

    /**
     * This is the PIN the tests connect with while the board process is unchanged.
     */
    static final String PIN = "12345";

    private static Process socat;
    private static Process centralina;
    private static Path cartella;

    /** @return the port name the program must use */
    static String avvia() throws IOException, InterruptedException {
        // basedir is the project root when run from Maven; the current directory is the fallback.
        // The stubs/ paths below are resolved from here.
        File radice = new File(System.getProperty("basedir", "."));
        // One folder, so one port name, for the whole JVM: PortDiscovery keeps every port it has
        // found, and a second name would make ConnectTask ask which port to use.
        cartella = Paths.get(System.getProperty("java.io.tmpdir"), "centralina-" + ProcessHandle.current().pid());
        Files.createDirectories(cartella);
        String scheda = cartella.resolve("board").toString();
        String pc = cartella.resolve("pc").toString();
        // socat joins two ptys: the board process opens the board end, and the program opens the
        // pc end.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + scheda, "pty,raw,echo=0,link=" + pc)
                .inheritIO().start();
        // socat creates the links asynchronously, so this waits up to 100 × 100 ms = 10 s for
        // both.
        for (int i = 0; i < 100 && !(new File(scheda).exists() && new File(pc).exists()); i++) {
            Thread.sleep(100);
        }
        // Without the pc link the program has no port to open, so socat is stopped before failing.
        if (!new File(pc).exists()) {
            ferma();
            throw new IOException("socat non ha creato " + pc);
        }
        centralina = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/Centralina.java", scheda, "stubs/centralina-seed.txt")
                .directory(radice).redirectErrorStream(true).start();
        // The stand-in prints one line once it listens; the rest of its output is copied on.
        BufferedReader uscita = new BufferedReader(new InputStreamReader(centralina.getInputStream()));
        // This blocks until the board process prints its ready line, so no command is sent before
        // it listens.
        System.out.println(uscita.readLine());
        // The output must keep being read, or a full pipe could stall the process. The thread is a
        // daemon so it never keeps the JVM alive.
        Thread copia = new Thread(() -> uscita.lines().forEach(System.out::println));
        copia.setDaemon(true);
        copia.start();
        // gnu.io takes its port list from this property, so it must be set before gnu.io is first
        // used.
        System.setProperty("gnu.io.rxtx.SerialPorts", pc);
        return pc;
    }

    static void ferma() throws InterruptedException {
        for (Process p : new Process[]{centralina, socat}) {
            // Either process may be null if avvia failed early.
            if (p != null) {
                p.destroy();
                p.waitFor();
            }
        }
        if (cartella != null) {
            cartella.toFile().delete();
        }
    }
}
