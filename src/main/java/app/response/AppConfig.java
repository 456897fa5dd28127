/*
 * Plain holder of public, mutable settings and session values with no behavior of its own. In the
 * code here, ServerResponseHandler writes configId, token, ready, userId, nickname, verified and
 * deviceToken through activity.config.
 */
package app.response;

import android.content.Context;

public final class AppConfig {
    public Context context;
    
    public String host;
    
    public String deviceToken;
    
    public String region;
    
    public String label;
    
    public String appVersion;
    
    public String title;
    
    public String appName;
    
    public String nickname;
    
    public String userId;
    
    public String path;
    
    public String key;
    
    /**
     * Set from a status-0 reply to the first server request, and also saved to storage under a
     * key.
     */
    public int configId;
    
    /**
     * Written twice in the login chain: first from storage before the second request, then again
     * from the handler's token when that request succeeds.
     */
    public String token;
    
    /**
     * When true after a successful login, showMain is called at once without the loaded/proceed
     * step.
     */
    public boolean verified;
    
    public int cacheLevel;
    
    public boolean debugMode;
    
    public boolean enabled;
    
    /**
     * Set true only by a successful second-stage reply.
     */
    public boolean ready;
    
    public String requestId;

    public String url;

    public String group;

    public String channel;

    public String contact;

    public String adUrl;

    public String adImage;

    public String adLink;

    public String adTitle;

    public String adMessage;

    public boolean adEnabled;

    public boolean adVisible;

    public String avatarUrl;

    public String lastLogin;

    public String channelCode;

    public String buildTime;

    public String appSecret;
}
