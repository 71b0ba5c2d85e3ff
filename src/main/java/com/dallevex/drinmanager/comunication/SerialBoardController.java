package com.dallevex.drinmanager.comunication;

import com.dallevex.alberto.utils.Observable;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.TooManyListenersException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps one RXTX serial port and publishes connection, disconnection and received data as
 * EventoSeriale notifications, each dispatched on a new thread.
 */
class SerialBoardController extends Observable<EventoSeriale> {
    
    private final int BAUDRATE = 115200; 
    private SerialPort serialport;
    private String portaconnessa = "";
    private boolean connessa = false;
    
    private Thread writeThread;
    
    private InputStream istream;
    private OutputStream ostream;
    
    public static final int READ_TIMEOUT = 6000;
    public static final int WRITE_TIMEOUT = 4000;
    public static final int CONNECTION_TIMEOUT = 3000;
    
    private static final int INTERNAL_READ_TIMEOUT = 1000;
    private static final int INTERNAL_WRITE_TIMEOUT = 1000;
    
    private static final Logger logger = Logger.getLogger(SerialBoardController.class.getName());
    
    public SerialBoardController(){
    }
    
    boolean isConnected(){
        return connessa;
    }
    
    String getConnectedPort(){
        return portaconnessa;
    }
    
    /**
     * Returns false without opening anything when no system port has exactly this name; on any
     * open or setup failure it disconnects, which also fires DISCONNESSA.
     */
    boolean portInit(String comPort){
        //qui settiamo i comandi per il reset premendo RTS
        CommPortIdentifier portId = null;
        //trovo tutte le porte di comunicazione di sistema
        Enumeration portEnum = CommPortIdentifier.getPortIdentifiers();
        while (portEnum.hasMoreElements()){
            CommPortIdentifier currPortId = (CommPortIdentifier) portEnum.nextElement();
            //cerco se la porta è quella a cui voglio collegarmi
            if (currPortId.getName().equals(comPort)) {
                portId = currPortId;
                break;
            }
        }
        // No matching identifier, so no port is opened and no event is sent.
        if(portId == null){
            return false;
        }
        try {
            //ottenuto il puntatore alla porta cerco di apirla
            serialport = (SerialPort)portId.open("Drin_Manager", CONNECTION_TIMEOUT);
            //imposto come vogliamo lavorare su di essa
            serialport.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            // Fixed line settings of 115200 baud, 8 data bits, 1 stop bit, no parity; the board
            // must use the same ones.
            serialport.setSerialPortParams(BAUDRATE, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            // Without a receive timeout a read on an empty port blocks and readWait never returns.
            serialport.enableReceiveTimeout(100);
            //ottengo gli stream di input/output
            ostream = serialport.getOutputStream();
            istream = serialport.getInputStream();
            //resetto l'arduino con il tasto RTS
            serialport.setRTS(true);
            //gli dico chi è l'ascoltatore del segnale:dati sulla seriale
            serialport.addEventListener(this.new serialReaderHandler());
            //abilito le notifiche per i listener
            serialport.notifyOnDataAvailable(true);
            serialport.notifyOnBreakInterrupt(true);
            //setto le varie flag
            connessa = true;
            portaconnessa = comPort;
            //notifico l'avvenuta connessione
            new DispatchEventiSeriali(EventoSeriale.CONNESSA).start();

        } catch (PortInUseException | UnsupportedCommOperationException | TooManyListenersException | IOException e) {
            DisconnectSynch();
        }
        return connessa;
    }
    
    /**
     * Questo metodo recupera i dati provenienti dalla seriale
     * @return i dati letti
     */
    String readWait(){
        //aspetto che l'arduino scriva i dati nel buffer
        try {
            // Waits a fixed second so the board can finish writing before the buffer is drained;
            // each data event therefore costs at least one second.
            Thread.sleep(INTERNAL_READ_TIMEOUT);
        } catch (InterruptedException ex) {
            Logger.getLogger(SerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        StringBuilder readBuffer = new StringBuilder();
        // The reader is not closed, since closing it would close istream for every later read.
        InputStreamReader inputstream = new InputStreamReader(istream);
        try{

            int c;
            // With the receive timeout the read ends on an IOException right after the last byte;
            // an end of stream (-1) ends it too and is not appended.
            while((c = inputstream.read()) > -1){
                readBuffer.append((char)c);
            }
        }catch (IOException ex){
            logger.log(Level.SEVERE, ex.getMessage());
        }
        logger.log(Level.INFO, "Sbc read: {0}", readBuffer.toString());
        return readBuffer.toString();
    }
    
    /**
     * Starts the write on its own thread and waits at most INTERNAL_WRITE_TIMEOUT for
     * serialNotify; it returns false when the write failed or has not ended by then.
     */
    boolean WriteTimeout(String data){
        WriteThreadRunner writeThreadRunner = new WriteThreadRunner(data);
        writeThread = new Thread(writeThreadRunner);
        writeThread.start();
                
        serialWait(INTERNAL_WRITE_TIMEOUT);
        return writeThreadRunner.isWriteSuccessul();
    }
    
    /**
     * Safe to call when never connected: it still clears the flags and fires DISCONNESSA, so
     * observers may see more than one DISCONNESSA.
     */
    synchronized void DisconnectSynch(){
        if(serialport != null){
            try {
                // Closing streams and removing the listener before closing the port keeps events
                // from arriving on a closed stream. The streams are still null when portInit
                // failed before getting them.
                if(istream != null)
                    istream.close();
                if(ostream != null){
                    ostream.flush();
                    ostream.close();
                }
                serialport.removeEventListener();
            } catch (IOException ex) {
                Logger.getLogger(SerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
            }
            serialport.close();
            istream = null;
            ostream = null;
            serialport = null;
        }
        connessa = false;
        portaconnessa = "";
        new DispatchEventiSeriali(EventoSeriale.DISCONNESSA).start();
    }
    
    private class serialReaderHandler implements SerialPortEventListener{
        @Override
        public void serialEvent(SerialPortEvent event) {
            switch(event.getEventType()){
                case SerialPortEvent.BI: //interruzione da parte della seriale
                    break;
                case SerialPortEvent.DATA_AVAILABLE: //dati sulla seriale
                    logger.info("Dati ricevuti sulla centralina");
                    // Reading happens on the event thread, so it blocks further events for the
                    // sleep plus the read.
                    String msg = readWait(); //leggo i dati accodati nella seriale
                    // EventoSeriale.DATI is an enum constant shared by every event, so setMessage
                    // overwrites the text of any earlier DATI still being dispatched.
                    EventoSeriale evt = EventoSeriale.DATI;
                    evt.setMessage(msg);
                    new DispatchEventiSeriali(evt).start();
                    logger.info("Centralina notificato tutta la lettura");
                    break;
            }
        }
    }
    
    
    /**
     * Runs each notification on its own thread, so observers are not called on the serial event
     * thread and the order between events is not guaranteed.
     */
    private class DispatchEventiSeriali extends Thread{
        private EventoSeriale evento;
        public DispatchEventiSeriali(EventoSeriale evento){
            this.evento = evento;
        }
        @Override
        public void run(){
            SerialBoardController.this.setChanged();
            SerialBoardController.this.notifyObservers(evento);
        }
    }
    
    /**
     * Wakes WriteTimeout, which waits on this controller's monitor, when the background write
     * ends.
     */
    private synchronized void serialNotify(){
        notify();
    }
    private synchronized void serialWait(int mills){
        try {
            wait(mills);
        } catch (InterruptedException ex) {
            logger.log(Level.SEVERE, null, ex);
        }
    }
    
    private class WriteThreadRunner implements Runnable{
        
        private String backgroundWriteData;
        private boolean writeSuccess;
        
        public WriteThreadRunner(String data){
            this.backgroundWriteData = data;
        }
        /**
         * notifyWrite and waitWrite use this runner's own monitor, not the controller's, so they
         * cannot wake WriteTimeout.
         */
        public synchronized void notifyWrite(){
            notify();
        }
        public synchronized void waitWrite(){
            try{
                wait(INTERNAL_WRITE_TIMEOUT);
            } catch (InterruptedException ex) {
                logger.log(Level.SEVERE, null, ex);
            }
        }
        private void WriteSimple(String data){
            try {
                logger.log(Level.INFO, "Scrivo: {0}", data);
                ostream.write(data.getBytes());
                ostream.flush();
                writeSuccess = true;
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
                // A failed write drops the whole connection instead of retrying.
                DisconnectSynch();
            }
        }
        @Override
        public void run() {
            writeSuccess = false;
            
            this.WriteSimple(backgroundWriteData);
            
            serialNotify();
        }
        
        public boolean isWriteSuccessul(){
            return writeSuccess;
        }
    }
}
