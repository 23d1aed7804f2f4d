/*
 * Maps network names to string identifiers, each a distinct decimal number from "1" to "33".
 * Callers use the constant names instead of writing the codes directly.
 */
package com.tellerix.fbackdialog;

public class NetworkIndex {
    public static String ADMOB = "1";
    public static String MOPUB = "2";
    public static String SMAATO = "3";
    public static String YANDEX = "4";
    public static String TELLERIX = "5";
    public static String ADTIMING = "6";
    public static String INMOBI = "7";
    public static String UNITYADS = "8";
    public static String STARTAPP = "9";
    public static String APPLOVIN = "10";
    public static String ISS = "11";
    public static String UCFUNNEL = "12";
    public static String CHARTBOOST = "13";
    public static String IRONSOURCE = "14";
    public static String MINTEGRAL = "15";
    public static String MINTEGRALVIDEO = "16";
    public static String INMOBIBANNER = "17";
    public static String FACEBOOK = "18";
    public static String CRITEO = "19";
    public static String MOPUBBANNER = "20";
    public static String MOPUBBANNERT = "21";
    public static String IRONSOURCEBANNERT = "22";
    /**
     * "25" comes before "24" in declaration order. No constant holds "23".
     */
    public static String ADCOLONY = "25";
    public static String INAPP_PUSH = "24";
    public static String VUNGLE = "26";
    public static String IRONSOURCEBIDDING = "27";
    public static String TAPJOY = "28";
    public static String PANGLE = "29";
    public static String FYBER = "30";
    public static String NOTIX = "31";
    public static String PROPELLER = "32";
    public static String DOPMONET = "33";

}
