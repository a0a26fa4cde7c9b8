/*
 * Declares the Retrofit endpoints for nodeinfo discovery: the well-known index first, then the
 * document that the index links to.
 */
package app.elbelio.mobilizon.client;

import app.elbelio.mobilizon.client.entities.WellKnownNodeinfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface MobilizonService {


    @GET(value = ".well-known/nodeinfo")
    Call<WellKnownNodeinfo> getWellKnownNodeinfo();

    /**
     * With encoded = true, slashes in the path are sent as they are rather than escaped.
     */
    @GET(value = "{nodeInfoPath}")
    Call<WellKnownNodeinfo.NodeInfo> getNodeinfo(@Path(value = "nodeInfoPath", encoded = true) String nodeInfoPath);

}
