// Stand-in for the closed native talk SDK: a talk request (a session id, b and c device serial,
// d timeout in ms, e channel).
package com.dalsabex.mcrsdk.talk;

public class a {
    public String a;
    public String b;
    public String c;
    public int d;
    public int e;
}
