/*
 * Fans each print call out to every printer given at construction, in array order, passing the
 * same priority, tag and message.
 */
package logging;

public class CompositeLogPrinter implements LogPrinter {
    private LogPrinter[] printers;

    public CompositeLogPrinter(LogPrinter... printers) {
        this.printers = printers;
    }

    @Override
    public void print(int priority, String tag, String msg) {
        LogPrinter[] printers = this.printers;

        for (LogPrinter printer : printers) {
            printer.print(priority, tag, msg);
        }
    }
}
