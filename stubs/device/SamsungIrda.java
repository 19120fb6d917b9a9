/*
 * Device stand-in: Samsung's "irda" service. It keeps what is written to it, and gives the code
 * that its receiver last took in from a remote (set by whoever plays the remote).
 */
package device;

public class SamsungIrda {
    public String written;
    public String received;

    public void write_irsend(String irCode) {
        // Stores it and transmits nothing.
        written = irCode;
    }

    public String read_irsend() {
        return received;
    }
}
