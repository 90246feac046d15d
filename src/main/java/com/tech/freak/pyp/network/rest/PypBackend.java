package com.tech.freak.pyp.network.rest;

import com.tech.freak.pyp.model.InfoRequest;
import com.tech.freak.pyp.model.PypData;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

import rx.Observable;

/**
 * A Retrofit interface which represents methods performed on the server side Pico y Placa API.
 */
public interface PypBackend {

    /**
     * Uploads an info request to the backend.
     */
    @POST("/_ah/api/pyp/v2/infoRequest")
    Observable<InfoRequest> uploadInfoRequest(@Body InfoRequest infoRequest);

    /**
     * Retrieves all the city restrictions from the backend.
     */
    @GET("/_ah/api/pyp/v2/all")
    Observable<PypData> getCityRestrictions();
}
