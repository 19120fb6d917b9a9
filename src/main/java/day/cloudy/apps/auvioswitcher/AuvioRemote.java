package day.cloudy.apps.auvioswitcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HDMI switcher's remote. Its codes are NEC codes that stand in for the switcher's own.
 */
public class AuvioRemote extends Remote {
    /**
     * Keeps the buttons in the order they are put, Power first.
     */
    final Map<String, Button> buttons = new LinkedHashMap<String, Button>();

    public AuvioRemote() {
        title = "HDMI Switcher";
        buttons.put("Power", new Button(nec(0x12)));
        buttons.put("Input 1", new Button(nec(0x01)));
        buttons.put("Input 2", new Button(nec(0x02)));
        buttons.put("Input 3", new Button(nec(0x03)));
        buttons.put("Input 4", new Button(nec(0x04)));
    }

    /**
     * The Pronto learned code of an NEC command to address 0x80: the 38 kHz carrier, the leader,
     * the address, the command and their inverses, low bit first, then the stop burst.
     */
    private static String nec(int command) {
        // 0x0022 is the count of burst pairs: leader, 32 bits and stop burst make 34, so it must
        // change with the bit count.
        StringBuilder code = new StringBuilder("0000 006D 0022 0000 0156 00AB");
        // Address 0x80 goes in bits 0-7 and its inverse 0x7F in bits 8-15. The command goes in
        // bits 16-23 and its inverse in bits 24-31. For example, 0x12 gives 0xED127F80.
        int bits = 0x7F80 | command << 16 | (~command & 0xFF) << 24;
        // Both kinds of bit start with the same 0x15 burst. A one then has the long 0x40 space and
        // a zero the short 0x15 space.
        for (int i = 0; i < 32; i++)
            code.append((bits >>> i & 1) == 1 ? " 0015 0040" : " 0015 0015");
        return code.append(" 0015 05F7").toString();
    }

    static class Button {
        private final String code;

        Button(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
