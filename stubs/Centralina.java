/*
 * Centralina finta: a stand-in for the DRIN board (the GSM gate/doorbell "centralina").
 * The board is a device and is not rebuilt here; this small program only plays its part on the
 * serial line so that DrinManager can be run and tested without one. It answers the commands the
 * program sends (see comunication/ComandiSeriale and the protocol notes in ../shared/protocol.md) from state kept in
 * memory: buttons, settings, access logs by day, clock and GSM signal. Nothing is written back.
 *
 * Run (JDK only, single-file program): java stubs/Centralina.java <pty-path> [seed-file]
 * stubs/centralina.sh makes the pty pair with socat and starts it.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Centralina {

    private static final String A_CAPO = "\r\n";
    private static final DateTimeFormatter FORMATO_ORA = DateTimeFormatter.ofPattern("yy/MM/dd,HH:mm:ss");
    private static final DateTimeFormatter FORMATO_GIORNO = DateTimeFormatter.ofPattern("yy-MM-dd");

    /** Every setting the board keeps, in wire form, with the value of a blank board. */
    private static final String[] IMPOSTAZIONI_VUOTE = {
        "CODE_VERSION=-", "IMEI=-", "DEVICENUMBER=-", "ANSWER_ON_CALL=NO", "CALL_DURATION=120",
        "COMMAND_TIME=1,1,1,1,1,1,1,1,1,1", "PIN=00000", "PROGRAMMING_NUMBERS=-", "MAXSILENCELENGTH=30",
        "SHORTCYCLE=NO", "OPERATOR=-", "SMS_ANSWER=NO", "WEB_LOG=NO", "SMS_UPLOAD=NO", "WEB_SERVER=-",
        "WEB_PIN=-", "WEB_NUMBER=-", "USERNAME=-", "APN=-", "PASSWORD=-", "APPUNTI=-",
        "NUMERO_MASSIMO_CAMPANELLI=500"};

    /** Values a setting accepts; a key not listed takes any non-empty text. */
    private static final Map<String, String> FORMATI = Map.ofEntries(
            Map.entry("ANSWER_ON_CALL", "SI|NO"), Map.entry("SHORTCYCLE", "SI|NO"),
            Map.entry("SMS_ANSWER", "SI|NO"), Map.entry("WEB_LOG", "SI|NO"), Map.entry("SMS_UPLOAD", "SI|NO"),
            Map.entry("CALL_DURATION", "\\d+"), Map.entry("MAXSILENCELENGTH", "\\d+"),
            Map.entry("NUMERO_MASSIMO_CAMPANELLI", "[1-9]\\d*"), Map.entry("COMMAND_TIME", "[1-9]\\d*(,[1-9]\\d*){9}"),
            Map.entry("PIN", "\\d{5,}"));

    private final Map<String, String> impostazioni = new LinkedHashMap<>();
    /** Saved buttons: number to "p1,p2,p3,p4" ("-" for an empty phone). */
    private final TreeMap<Integer, String> campanelli = new TreeMap<>();
    /** Changes waiting for SAVE_BUTTONS; a null value erases the button. */
    private final Map<Integer, String> modifiche = new LinkedHashMap<>();
    /** Log lines by day "yy-MM-dd", as the board keeps one file per day. */
    private final TreeMap<String, List<String>> registro = new TreeMap<>();
    private String segnale = "18,0";
    /** The board's clock runs this far from the computer's. */
    private Duration scartoOrologio = Duration.ZERO;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Uso: java stubs/Centralina.java <pty> [seed]");
            System.exit(2);
        }
        Centralina centralina = new Centralina();
        if (args.length > 1) {
            centralina.caricaSeme(args[1]);
        }
        // Like the device, it logs its power-on with its own clock.
        centralina.registra("START: " + centralina.ora().format(FORMATO_ORA));
        try (InputStream in = new FileInputStream(args[0]); OutputStream out = new FileOutputStream(args[0])) {
            System.out.println("Centralina finta pronta su " + args[0]);
            ByteArrayOutputStream comando = null;
            int c;
            while ((c = in.read()) != -1) {
                if (c == '$') {
                    comando = new ByteArrayOutputStream();
                } else if (c == '!' && comando != null) {
                    String testo = comando.toString(StandardCharsets.UTF_8);
                    String risposta = centralina.rispondi(testo);
                    System.out.println("<- $" + testo + "!   -> " + risposta.replace(A_CAPO, " | "));
                    // One write per reply: the program reads a reply as one burst.
                    out.write(risposta.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    comando = null;
                } else if (comando != null) {
                    comando.write(c);
                }
            }
        } catch (IOException ex) {
            // The pty goes away when socat stops.
            System.out.println("Linea chiusa: " + ex.getMessage());
        }
    }

    private Centralina() {
        for (String riga : IMPOSTAZIONI_VUOTE) {
            impostazioni.put(riga.substring(0, riga.indexOf('=')), riga.substring(riga.indexOf('=') + 1));
        }
    }

    /**
     * Seed lines: '#' comments, then sections [impostazioni] KEY=value, [campanelli] n=p1,p2,p3,p4,
     * [segnale] rssi,ber and [log yy-MM-dd] with that day's log lines.
     */
    private void caricaSeme(String file) throws IOException {
        String sezione = "";
        for (String riga : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (riga.isBlank() || riga.startsWith("#")) {
                continue;
            }
            if (riga.startsWith("[")) {
                sezione = riga.substring(1, riga.indexOf(']')).trim();
            } else if (sezione.equals("impostazioni")) {
                impostazioni.put(riga.substring(0, riga.indexOf('=')), riga.substring(riga.indexOf('=') + 1));
            } else if (sezione.equals("campanelli")) {
                campanelli.put(Integer.parseInt(riga.substring(0, riga.indexOf('='))), riga.substring(riga.indexOf('=') + 1));
            } else if (sezione.equals("segnale")) {
                segnale = riga.trim();
            } else if (sezione.startsWith("log ")) {
                registro.computeIfAbsent(sezione.substring(4).trim(), g -> new ArrayList<>()).add(riga);
            }
        }
    }

    /** "$NAME!" or "$NAME:param!": the name ends at the first ':'. */
    private String rispondi(String testo) {
        int i = testo.indexOf(':');
        String nome = i < 0 ? testo : testo.substring(0, i);
        String parametro = i < 0 ? "" : testo.substring(i + 1);
        switch (nome) {
            case "TEST":
                return "TEST OK, DRIN " + impostazioni.get("CODE_VERSION");
            case "OPEN":
                return parametro.equals(impostazioni.get("PIN")) ? "CORRECT_PIN" : "WRONG_PIN";
            case "CLOSE":
                return parametro.equals(impostazioni.get("PIN")) ? "CORRECT_PIN" : "WRONG_PIN";
            case "GET_SETTING_VALUE":
                return impostazioni.containsKey(parametro) ? parametro + "=" + impostazioni.get(parametro) : "UNKNOWN_SETTING " + parametro;
            case "MODIFY_SETTING":
                return modificaImpostazione(parametro);
            case "READ_ALL_SETTINGS": {
                List<String> righe = new ArrayList<>();
                impostazioni.forEach((k, v) -> righe.add(k + "=" + v));
                return sequenza("__START_ALL_SETTINGS", righe, "__END_ALL_SETTINGS");
            }
            case "GETCAPACITY":
                return impostazioni.get("NUMERO_MASSIMO_CAMPANELLI");
            case "MODIFY_BUTTON":
                return modificaCampanello(parametro);
            case "RESET_BUTTON": {
                Integer numero = numeroCampanello(parametro);
                if (numero == null) {
                    return "RESET_BUTTON FAILED";
                }
                modifiche.put(numero, null);
                return "RESET_BUTTON " + numero + " OK";
            }
            case "SAVE_BUTTONS": {
                modifiche.forEach((n, telefoni) -> {
                    if (telefoni == null || telefoni.equals("-,-,-,-")) {
                        campanelli.remove(n);
                    } else {
                        campanelli.put(n, telefoni);
                    }
                });
                int salvati = modifiche.size();
                modifiche.clear();
                return "SAVED " + salvati + " BUTTONS";
            }
            case "READ_ALL_BUTTONS": {
                List<String> righe = new ArrayList<>();
                campanelli.forEach((n, telefoni) -> righe.add(n + "=" + telefoni));
                return sequenza("__START_ALL_BUTTONS", righe, "__END_ALL_BUTTONS");
            }
            case "LOGS": {
                List<String> giorni = new ArrayList<>();
                registro.keySet().forEach(g -> giorni.add(g + ".log"));
                return sequenza("__START_LOG_LIST", giorni, "__END_LOG_LIST");
            }
            case "READ_DAY":
                return sequenza("__START_LOGS", registro.getOrDefault(parametro, List.of()), "__END_LOGS");
            case "READ_ALL_LOGS": {
                List<String> righe = new ArrayList<>();
                registro.values().forEach(righe::addAll);
                return sequenza("__START_ALL_LOGS", righe, "__END_ALL_LOGS");
            }
            case "SET_TIME":
                try {
                    scartoOrologio = Duration.between(LocalDateTime.now(), LocalDateTime.parse(parametro, FORMATO_ORA));
                    return "SET_TIME DONE";
                } catch (DateTimeParseException ex) {
                    return "SET_TIME FAILED";
                }
            case "GET_TIME":
                return ora().format(FORMATO_ORA);
            case "AT+CSQ":
                return "+CSQ: " + segnale;
            case "RESET_MODEM":
                campanelli.clear();
                modifiche.clear();
                registro.clear();
                return "__RESET_BUTTONS_COMPLETED" + A_CAPO + "__RESET_LOGS_COMPLETED" + A_CAPO + "__RESET_PROCEDURE_COMPLETED";
            default:
                return "UNKNOWN_COMMAND " + nome;
        }
    }

    /** "KEY=value": the key ends at the first '='. */
    private String modificaImpostazione(String parametro) {
        int i = parametro.indexOf('=');
        String chiave = i < 0 ? parametro : parametro.substring(0, i);
        String valore = i < 0 ? "" : parametro.substring(i + 1);
        if (!impostazioni.containsKey(chiave) || !valore.matches(FORMATI.getOrDefault(chiave, ".+"))) {
            return "MODIFY_SETTING FAILED";
        }
        impostazioni.put(chiave, valore);
        return "MODIFY_SETTING " + chiave + " DONE";
    }

    /** "n=p1,p2,p3,p4" is staged until SAVE_BUTTONS. */
    private String modificaCampanello(String parametro) {
        int i = parametro.indexOf('=');
        Integer numero = numeroCampanello(i < 0 ? parametro : parametro.substring(0, i));
        String telefoni = i < 0 ? "" : parametro.substring(i + 1);
        if (numero == null || !telefoni.matches("[^,]+(,[^,]+){3}")) {
            return "MODIFY_BUTTON FAILED";
        }
        modifiche.put(numero, telefoni);
        return "MODIFY_BUTTON " + numero + " OK";
    }

    /** A button number from 1 to the capacity, or null. */
    private Integer numeroCampanello(String testo) {
        try {
            int numero = Integer.parseInt(testo.trim());
            return numero >= 1 && numero <= Integer.parseInt(impostazioni.get("NUMERO_MASSIMO_CAMPANELLI")) ? numero : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static String sequenza(String inizio, List<String> righe, String fine) {
        StringBuilder sb = new StringBuilder(inizio).append(A_CAPO);
        righe.forEach(r -> sb.append(r).append(A_CAPO));
        return sb.append(fine).toString();
    }

    private LocalDateTime ora() {
        return LocalDateTime.now().plus(scartoOrologio);
    }

    private void registra(String riga) {
        registro.computeIfAbsent(ora().format(FORMATO_GIORNO), g -> new ArrayList<>()).add(riga);
    }
}
