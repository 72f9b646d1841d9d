/*
 * Abstract holder whose only member, a static method, asks SheetModule for a LinkClient built from
 * a Context and a location source, then passes it through checkProvided.
 */
package app.di;

import android.content.Context;

import link.LinkClient;

public abstract class LinkClientFactory implements app.serialization.Factory {

    public static LinkClient provideLinkClient(SheetModule module, Context context, location.LocationSource locationSource) {
        return (LinkClient) app.serialization.Preconditions.checkProvided(module.provideLinkClient(context, locationSource));
    }
}
