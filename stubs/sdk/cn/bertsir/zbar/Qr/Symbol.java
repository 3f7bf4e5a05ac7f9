// Stand-in for zBarLibary's Qr.Symbol: the process-wide scan settings.
package cn.bertsir.zbar.Qr;

public class Symbol {
    public static int scanType;
    public static int scanFormat;
    public static boolean is_only_scan_center;
}
