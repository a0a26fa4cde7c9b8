/*
 * Fetches a server's nodeinfo in two blocking HTTP steps. It reads the well-known index, takes the
 * href of the last link, cuts that URL down to a relative path and requests it against the same
 * base URL. Any I/O failure, unsuccessful index response, empty link list or null href gives null.
 */
package app.elbelio.mobilizon.client;

import app.elbelio.mobilizon.client.entities.WellKnownNodeinfo;

import java.io.IOException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMobilizonAPI {


    private final String finalUrl;


    public RetrofitMobilizonAPI(String instance){
        finalUrl = "https://" + instance.toLowerCase() + "/";
    }

    private MobilizonService init(){
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(finalUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(MobilizonService.class);
    }



    /**
     * Both requests use execute(), so the calling thread waits on the network for each of them.
     */
    public WellKnownNodeinfo.NodeInfo getNodeInfo(){
        MobilizonService mobilizonService = init();
        try {
            Call< WellKnownNodeinfo > wellKnownCall = mobilizonService.getWellKnownNodeinfo();
            Response<WellKnownNodeinfo> response = wellKnownCall.execute();
            if( response.isSuccessful() && response.body() != null){
                int size = response.body().getLinks().size();
                // Only the last link is used, so with three links it reads index 2.
                String hrefNode = size > 0 ? response.body().getLinks().get(size - 1).getHref() : null;
                if( size >0 && hrefNode != null){
                    mobilizonService = init();
                    hrefNode = new URL(hrefNode).getPath().replaceFirst("/","").trim();
                    Call<WellKnownNodeinfo.NodeInfo> nodeInfoCall = mobilizonService.getNodeinfo(hrefNode);
                    Response<WellKnownNodeinfo.NodeInfo> responseNodeInfo = nodeInfoCall.execute();
                    // Retrofit's body() is null when the nodeinfo response is not successful, so
                    // that case also returns null.
                    return responseNodeInfo.body();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
