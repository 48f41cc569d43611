/*
 * Stand-in for the pay channels' own servers (Alipay, UnionPay, QQ wallet, WeChat). The platform's server places each
 * order with the channel, naming the URL of its pay notice (order); when a channel's billing stand-in answers paid
 * (only after a test's own answerNext), the channel's server sends the platform that notice (paid), a form POST, as a
 * channel notifies the platform of a taken payment. Nothing else ever sends it.
 */
package standin.channel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelServer {

    private static final Map<String, String[]> ORDERS = new ConcurrentHashMap<String, String[]>();

    /** The platform placed an order under key (what the channel's SDK is handed); notice goes to notifyUrl when paid. */
    public static void order(String key, String notifyUrl, String notice) {
        ORDERS.put(key, new String[]{notifyUrl, notice});
    }

    /** The channel took the payment of the order placed under key: its server notifies the platform. */
    public static void paid(String key) {
        String[] order = ORDERS.remove(key);
        if (order == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(order[1].getBytes("UTF-8"));
            out.close();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            throw new IllegalStateException("pay notice to " + order[0], e);
        }
    }
}
