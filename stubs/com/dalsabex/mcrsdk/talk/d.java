// Stand-in for the closed native talk SDK: a login to the talk server (a session id, b address,
// c port, d and e user names, f and g modes).
package com.dalsabex.mcrsdk.talk;

public class d {
    public String a;
    public String b;
    public int c;
    public String d;
    public String e;
    public int f;
    public int g;
}
