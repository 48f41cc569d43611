/*
 * Parses a package authorization popup config from JSON: the auth type, whether the popup switch
 * is on, its title and content, and an optional nested PackageAuthInfo.
 */
package com.syvitec.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class PackageAuthPopInfo implements Serializable {

    public String authType;
    public boolean popSwitchOpen;
    public String popTitle;
    public String popContent;
    public PackageAuthInfo packageAuth;

    public PackageAuthPopInfo(JSONObject jsonObject){
        this.authType =jsonObject.optString("authType");
        // Only the exact string open turns the switch on; a missing key gives an empty string and
        // therefore false.
        this.popSwitchOpen =jsonObject.optString("popSwitch").equals("open");
        this.popTitle =jsonObject.optString("popTitle");
        this.popContent =jsonObject.optString("popContent");
        JSONObject packageAuthJson =jsonObject.optJSONObject("packageAuthDto");
        // packageAuth stays null when packageAuthDto is missing or is not an object.
        if(packageAuthJson!=null){
            packageAuth=new PackageAuthInfo(packageAuthJson);
        }
    }

}
