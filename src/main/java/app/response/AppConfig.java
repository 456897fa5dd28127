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
    
    public int configId;
    
    public String token;
    
    public boolean verified;
    
    public int level;
    
    public boolean debug;
    
    public boolean enabled;
    
    public boolean ready;
    
    
}
