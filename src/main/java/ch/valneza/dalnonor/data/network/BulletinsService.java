package ch.valneza.dalnonor.data.network;

import ch.valneza.dalnonor.data.model.Bulletins;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The bulletins feed of the audio bulletins server.
 */
public interface BulletinsService {

    /** The bulletins of the given languages (comma-separated codes such as "de,fr"). */
    @GET("bulletins")
    Call<Bulletins> bulletins(@Query("language") String language);
}
