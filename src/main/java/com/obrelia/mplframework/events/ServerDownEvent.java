/*
 * Carries one boolean status, set in the constructor and read by getStatus.
 */
package com.obrelia.mplframework.events;

public class ServerDownEvent {

    private boolean status;

    public ServerDownEvent(boolean status){
        this.status = status;
    }


    public boolean getStatus(){
        return status;
    }

}
