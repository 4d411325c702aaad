/*
 * Handles bridge calls, reading the method name from call.method and arguments through
 * call.argument, and answering through the result's success and error. Kind 0 opens web links in a
 * browser; any other kind configures background downloads through AutoDownloadScheduler.configure.
 */
package app.notify;

import app.batch.o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taldafen.taldafen_mobile.MainActivity;

import channel.MethodCallHandler;
import channel.MethodResult;

public final class LinkBridgeHandler implements MethodCallHandler {
    public final MainActivity activity;
    public final int kind;

    public LinkBridgeHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onMethodCall(o call, MethodResult result) {
        switch (kind) {
            case 0:
                openLink(call, result);
                break;
            default:
                configureDownloads(call, result);
                break;
        }
    }

    private void openLink(o call, MethodResult result) {
        Context context = activity;
        int requestCode = MainActivity.NO_REQUEST;
        String path = (String) call.argument("url");
        // A missing url becomes an empty string, which has no scheme and so ends in invalid_link,
        // as does any method other than open.
        Uri link = Uri.parse(path != null ? path : "");
        // Only https links to the app's own site are opened.
        if ("open".equals(call.method) && "https".equals(link.getScheme())
                && "listenly.example".equals(link.getHost())) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, link));
                result.success(null);
            } catch (Exception unavailable) {
                // Reached when no activity can handle the view intent.
                result.error("browser_unavailable", "No browser available", null);
            }
        } else result.error("invalid_link", "Unsupported link", null);
    }

    private void configureDownloads(o call, MethodResult result) {
        String method = "configure";
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_REQUEST;
          if (method.equals(call.method)) {
            // Missing arguments default to an empty account, enabled false, wifiOnly true and
            // revision 0.
            String account = (String) call.argument("account");
              if (account == null) {
                  account = "";
              }
            Boolean value = (Boolean) call.argument("enabled");
            boolean enabled = value != null && value;
              Boolean value1 = (Boolean) call.argument("wifiOnly");
              boolean wifiOnly = value1 == null || value1;
              try {
                  // A revision of the wrong type fails inside the try and is answered as
                  // schedule_failed, unlike a wrongly typed enabled or wifiOnly, which throws out
                  // of the handler.
                  Number value2 = (Number) call.argument("revision");
                  long revision = value2 != null ? value2.longValue() : 0L;
                  result.success(AutoDownloadScheduler.configure(activity, account, enabled, wifiOnly, revision));
              } catch (Exception failed) {
                  result.error("schedule_failed", "Background download could not be scheduled", null);
              }
          } else result.notImplemented();
    }
}
