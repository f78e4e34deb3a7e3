/*
 * Routes app log messages through XLog to a logcat printer, a log file backed up once it passes
 * 819200 bytes, both, or neither, chosen per message from the file flag and the debug mode. The
 * static per-level helpers fill in defaults and funnel into writeToLogger, which reads the
 * printers and debug flag that init stores on the singleton, so init must run first. Separate
 * helpers format call-site frames and collect saved log files into report parameters.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import app.files.LogFileReader;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Logger2 {
    private static final String TAG = "g";

    /**
     * Created lazily by getInstance; every static logging call reads its printers and debug flag.
     */
    private static Logger2 instance;

    private Printer sink;
    private Printer fileStore;
    private Boolean initialized = false;
    private Boolean debugEnabled = false;

    /**
     * The second null check under the class lock stops two threads that both passed the first
     * check from each constructing an instance.
     */
    public static Logger2 getInstance(){
        if(instance == null){
            synchronized (Logger2.class){
                if(instance == null)
                    instance = new Logger2();
            }
        }
        return instance;
    }

    /**
     * Each level has a chain of shorthands: the short form sets the file flag false, the WithFlag
     * form sets sendStack false, and the Full form hands the level to dispatchLog. With the file
     * flag off, the message reaches logcat only in debug mode.
     */
    public static void logInfo(String tagUI, String msg){
        Logger2.logInfoWithFlag(tagUI, false, msg);
    }

    public static void logInfoWithFlag(String TAG, boolean sendLogToServer, String msg){
        Logger2.logInfoFull(TAG, sendLogToServer, false, msg);
    }

    public static void logInfoFull(String TAG, boolean sendLogToServer, boolean sendStack, String msg){
        Logger2.dispatchLog(Log.INFO, TAG, msg, sendLogToServer, sendStack);
    }

    public static void logWarn(String tagUI, String msg){
        Logger2.logWarnWithFlag(tagUI, false, msg);
    }

    public static void logWarnWithFlag(String TAG, boolean sendLogToServer, String msg){
        Logger2.logWarnFull(TAG, sendLogToServer, false, msg);
    }

    public static void logWarnFull(String TAG, boolean sendLogToServer, boolean sendStack, String msg){
        Logger2.dispatchLog(Log.WARN, TAG, msg, sendLogToServer, sendStack);
    }

    /**
     * The exception must be non-null: after the message is routed, its stack trace is printed to
     * standard error whatever printers were chosen.
     */
    public static void logWarnWithFlagAndException(String TAG, boolean sendLogToServer, String msg, Exception e){
        Logger2.logWarnFullWithException(TAG, sendLogToServer, false, msg, e);
    }

    public static void logWarnFullWithException(String TAG, boolean sendLogToServer, boolean sendStack, String msg, Exception e){
        Logger2.dispatchLog(Log.WARN, TAG, msg, sendLogToServer, sendStack);
        e.printStackTrace();
    }

    public static void logError(String tagUI, String msg){
        Logger2.logErrorWithFlag(tagUI, false, msg);
    }

    public static void logErrorWithFlag(String TAG, boolean sendLogToServer, String msg){
        Logger2.logErrorFull(TAG, sendLogToServer, false, msg);
    }

    public static void logErrorFull(String TAG, boolean sendLogToServer, boolean sendStack, String msg){
        Logger2.dispatchLog(Log.ERROR, TAG, msg, sendLogToServer, sendStack);
    }

    public static void logErrorWithException(String TAG, String msg, Exception e){
        Logger2.logErrorFullWithException(TAG, false, false, msg, e);
    }

    public static void logErrorWithFlagAndException(String TAG, boolean sendLogToServer, String msg, Exception e){
        Logger2.logErrorFullWithException(TAG, sendLogToServer, false, msg, e);
    }

    public static void logErrorFullWithException(String TAG, boolean sendLogToServer, boolean sendStack, String msg, Exception e){
        Logger2.dispatchLog(Log.ERROR, TAG, msg, sendLogToServer, sendStack);
        e.printStackTrace();
    }

    public static void logDebug(String tagUI, String msg){
        Logger2.logDebugWithFlag(tagUI, false, msg);
    }

    public static void logDebugWithFlag(String TAG, boolean sendLogToServer, String msg){
        Logger2.logDebugFull(TAG, sendLogToServer, false, msg);
    }

    public static void logDebugFull(String TAG, boolean sendLogToServer, boolean sendStack, String msg){
        Logger2.dispatchLog(Log.DEBUG, TAG, msg, sendLogToServer, sendStack);
    }

    /***
     * Init the App logger with an android logcat sink and a log file store
     *
     * @param context context used to resolve the log directory
     * @param enableDebugMode if true, messages are also written to logcat
     */
    public void init(Context context, Boolean enableDebugMode) {

        // don't bother if it's already initialized
        if (this.initialized){
            // A second init keeps the first printers and debug flag, so debug mode cannot be
            // switched by calling init again.
            return;
        }

        // config to determine logging behavior
        LogConfiguration config = new LogConfiguration.Builder().logLevel(Log.VERBOSE).build();

        // Create logcat sink
        this.sink = new AndroidPrinter();

        // Add log file store
        this.fileStore = new FilePrinter.Builder(LogDirectory.getLogDirectory(context))
                .backupStrategy(new FileSizeBackupStrategy(819200L))
                .logFlattener(new LogFormatter())
                .build();

        this.debugEnabled = enableDebugMode;

        // assign a sink to use logger
        XLog.init(config, sink);

        // Set last, so the early return above only triggers once the printers and the debug flag
        // exist.
        this.initialized = true;
    }

    /**
     * Returns frames from index min(length - 1, 10) down to 3, each after a newline, so indices 0
     * to 2 are left out. Example: a 15-frame stack gives indices 10, 9, ..., 3; a 6-frame stack
     * gives 5, 4, 3; three frames or fewer give an empty string.
     */
    public static String currentStackTrace(){
        StackTraceElement[] list = Thread.currentThread().getStackTrace();
        int maxSize = (list.length - 1) > 10 ? 10 : (list.length-1);
        String stack = "";
        for(int i = maxSize ; i >= 3 ; i--){
            stack+= "\n" + Logger2.formatStackElement(list, i);
        }
        return stack;
    }

    private static void dispatchLog(int level, String TAG, String msg, boolean sendLogToServer, boolean sendStack){
        Logger2.writeToLogger(level, TAG, msg, sendLogToServer, sendStack, null);
    }

    /**
     * Write log message to the logging lib
     *
     * If sendLogToServer is enabled, the log will be saved into file. If debug is enabled,
     * the log will be output to logcat. Otherwise the message is dropped.
     */
    private static void writeToLogger(int level, String TAG, String msg, boolean sendLogToServer, boolean sendStack, Exception e){

        // Set when neither the file flag nor debug mode selects a printer; the message is then
        // dropped.
        boolean error = false;
        // A fresh builder per message, so the printers picked below apply to this message only.
        Logger.Builder logger = XLog.tag(TAG);

        // debugEnabled is a Boolean that stays false until init() sets it.
        if(sendLogToServer && Logger2.getInstance().debugEnabled){

            // File flag plus debug mode: the line goes to both logcat and the log file.
            logger.printers(Logger2.getInstance().sink, Logger2.getInstance().fileStore);

        } else if(sendLogToServer) {

            // File flag without debug mode: only the log file receives it.
            logger.printers(Logger2.getInstance().fileStore);

        } else if(Logger2.getInstance().debugEnabled){

            // Debug mode alone: logcat only, nothing is written to disk.
            logger.printers(Logger2.getInstance().sink);

        } else {

            // no logger
            error = true;

        }

        if(!error){
            // a sink was selected => we log the given msg
            Logger lg = logger.build();

            // Only these five Android levels are printed; any other level value falls through the
            // switch and is dropped.
            switch (level){
                case Log.ERROR:
                    lg.e(msg);
                    break;
                case Log.VERBOSE:
                    lg.v(msg);
                    break;
                case Log.DEBUG:
                    lg.d(msg);
                    break;
                case Log.INFO:
                    lg.i(msg);
                    break;
                case Log.WARN:
                    lg.w(msg);
                    break;
            }
        }
    }

    /**
     * Formats one frame as file name, method and line number in brackets, e.g. "Foo.java run[42]";
     * returns null for a null array or a null entry.
     */
    public static String formatStackElement(StackTraceElement[] list, int i){
        if(list != null &&
                (list.length >= i) &&
                (list[i] != null))
            return list[i].getFileName() + " " + list[i].getMethodName() +"["+ list[i].getLineNumber() +"]";
        else
            return null;
    }

    /**
     * A null map or message is replaced by a default; a caller's non-null map is changed in place.
     */
    public static void sendReport(Context context, String msg, Map<String, String> params){

        if (params == null) params = new HashMap<>();

        if (msg == null) msg = "Report without message";

        // Lists the files in the same directory the file printer writes to.
        LogFileReader reader = new LogFileReader(context);
        List<File> logs = reader.listFiles(LogDirectory.getLogDirectory(context));

        // check if there is any log content
        if (logs.size() > 0) {

            for (int i = 0; i < logs.size(); i++) {
                File currentLog = logs.get(i);

                String logfile = reader.readFile(currentLog.getPath());

                // Logged with the file flag off, so this line appears only in logcat and only in
                // debug mode.
                Logger2.logInfo(TAG, "Sending report with logfile of size " + currentLog.length() + " : " + msg);

                params.put("logfile", logfile);
            }

        } else {

            Logger2.logInfo(TAG, "Sending report, no logfile : " + msg);
        }

    }
}
