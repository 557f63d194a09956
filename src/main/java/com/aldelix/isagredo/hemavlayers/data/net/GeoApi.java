package com.aldelix.isagredo.hemavlayers.data.net;

import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableCoverageResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Geoserver REST access, authenticated by an authkey query parameter instead of the api_key used
 * by AldelixApi.
 */
public interface GeoApi {

    /**
     * For example workspace "w", store "s", coverage "c" requests
     * geoserver/rest/workspaces/w/coveragestores/s/coverages/c.json.
     */
    @GET("geoserver/rest/workspaces/{workspace}/coveragestores/{store}/coverages/{coverage}.json")
    Observable<DataDeliverableCoverageResponse> getCoverage(@Path("workspace") String workspace, @Path("store") String store, @Path("coverage") String coverage, @Query("authkey") String authKey);
}
