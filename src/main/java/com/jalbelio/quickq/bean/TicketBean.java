/*
 * Read-only holder for one ticket string, null until populated.
 */
package com.jalbelio.quickq.bean;

public class TicketBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
