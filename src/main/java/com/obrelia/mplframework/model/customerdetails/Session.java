/*
 * Wraps one MgSessionTokenReply, null until set, and prints it through that object's own toString.
 */
package com.obrelia.mplframework.model.customerdetails;

public class Session {
    /**
     * The field and its getter share one line; the getter returns the stored reference.
     */
    private MgSessionTokenReply mgSessionTokenReply;public MgSessionTokenReply getMgSessionTokenReply ()
{
    return mgSessionTokenReply;
}

    public void setMgSessionTokenReply(MgSessionTokenReply mgSessionTokenReply)
    {
        this.mgSessionTokenReply = mgSessionTokenReply;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [mgSessionTokenReply = " + mgSessionTokenReply + "]";
    }
}
