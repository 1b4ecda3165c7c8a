/*
 * Runs the violation, plate and province queries. Each request method builds an ordered parameter
 * map and sends it through ETCPHttpUtils, either with the application context or with no context.
 * For most queries a successful body is parsed twice: Gson reads it as BaseEntity to decide
 * success, then fastjson pulls out the data field as a string for Gson to map onto the result
 * type. Network failures reach the caller as onFailure(null), so no message text is given for
 * them. The two violation queries set a shared static flag when they succeed.
 */
package com.VelveVia.yc.api;

import com.VelveVia.yc.business.UserManager;
import com.VelveVia.yc.entity.peccancy.CityEntity;
import com.VelveVia.yc.entity.peccancy.PeccancyDetailEntity;
import com.VelveVia.yc.entity.peccancy.PlateEntity;
import com.VelveVia.yc.entity.peccancy.ProvinceEntity;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.ETCPHttpUtils;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.api.ResultCallback2;
import com.lorrodex.base.application.EtcpBaseApplication;
import com.lorrodex.base.config.UrlConfig;
import com.lorrodex.base.entity.BaseEntity;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

public class PeccancyApi {

    /**
     * A code of 6 counts as success alongside BaseEntity.isSuccess for the violation queries, the
     * car query and plate validation, but not for the province list or plate detail.
     */
    private static final int SUCCESS_CODE = 6;
    /**
     * Set to true by markDataLoaded after a successful violation query and never reset in this
     * class.
     */
    private static boolean dataLoaded = false;

    /**
     * 查询某车违章详情。
     */
    public static void queryPeccancy(String plateId, String provinceId, String cityId, String carCode, String carEngine, final ResultCallback2<PeccancyDetailEntity> callback) {
        // Every parameter is put even when it is null, and the map keeps the order of the puts.
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        headers.put("plateId", plateId);
        headers.put("provinceId", provinceId);
        headers.put("cityId", cityId);
        headers.put("carCode", carCode);
        headers.put("carEngine", carEngine);

        ETCPHttpUtils.post(EtcpBaseApplication.appContext, UrlConfig.QUERY_PECCANCY_URL, headers, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // Gson reads the body as BaseEntity first, only to choose between the success and
                // failure branches.
                BaseEntity commonEntity = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());

                // With a passing code the flag is marked before data is parsed, so it is set even
                // if mapping data then fails.
                if (commonEntity.isSuccess() || commonEntity.getCode() == SUCCESS_CODE) {
                    markDataLoaded(); //标记本次查询成功
                    // fastjson re-parses the body only to take data as a JSON string, which Gson
                    // then maps onto PeccancyDetailEntity; a missing data field gives a null
                    // string, and onSuccess then receives null.
                    PeccancyDetailEntity peccancyDetailEntity = gson.fromJson(JSON.parseObject(response).getString("data"),
                            new TypeToken<PeccancyDetailEntity>() {}.getType());

                    if (callback != null) {
                        callback.onSuccess(peccancyDetailEntity);
                    }
                } else {
                    if (callback != null) {
                        // A failing code forwards BaseEntity's message to the caller.
                        callback.onFailure(commonEntity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Does the same as queryPeccancy, with the record id placed first in the map and a different
     * URL.
     */
    public static void queryPeccancyById(String id, String plateId, String provinceId, String cityId, String carCode, String carEngine, final ResultCallback2<PeccancyDetailEntity> callback) {

        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("id", id);
        headers.put("userId", UserManager.getUserId());
        headers.put("plateId", plateId);
        headers.put("provinceId", provinceId);
        headers.put("cityId", cityId);
        headers.put("carCode", carCode);
        headers.put("carEngine", carEngine);

        ETCPHttpUtils.post(EtcpBaseApplication.appContext, UrlConfig.QUERY_PECCANCY_BY_ID_URL, headers, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                BaseEntity commonEntity = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());

                if (commonEntity.isSuccess() || commonEntity.getCode() == SUCCESS_CODE) {
                    markDataLoaded();
                    PeccancyDetailEntity peccancyDetailEntity = gson.fromJson(JSON.parseObject(response).getString("data"),
                            new TypeToken<PeccancyDetailEntity>() {}.getType());

                    if (callback != null) {
                        callback.onSuccess(peccancyDetailEntity);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(commonEntity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 校验车牌是否合法
     */
    public static void validatePlate(String plateId, String provinceId, String cityId, final ResultCallback2<String> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        headers.put("plateId", plateId);
        headers.put("provinceId", provinceId);
        headers.put("cityId", cityId);

        // Validation is tagged "validate" and returns no payload, so success is reported as an
        // empty string.
        ETCPHttpUtils.postWithTag(EtcpBaseApplication.appContext, UrlConfig.VALIDATE_PLATE_URL, headers, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // Uses the same success test as the violation queries, 6 included, but does not
                // mark the loaded flag.
                BaseEntity commonEntity = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());
                if (commonEntity.isSuccess() || commonEntity.getCode() == SUCCESS_CODE) {
                    if (callback != null) {
                        callback.onSuccess("");
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(commonEntity.getMessage());
                    }
                }
            }
        }, "validate");
    }

    /**
     * 查询某车违章（根据车辆+城市）
     */
    public static void getPeccancyByCar(String carId, String cityCode, final ResultCallback2<PeccancyDetailEntity> callback) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("userId", UserManager.getUserId());
        headers.put("carId", carId);
        headers.put("cityCode", cityCode);

        // Sent without a context, with only the user, car and city code as parameters.
        ETCPHttpUtils.getWithoutContext(UrlConfig.PECCANCY_BY_CAR_URL, headers, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                BaseEntity result = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());

                PeccancyDetailEntity peccancyDetailEntity = null;
                try {
                    // Here the whole body, not its data field, is mapped onto
                    // PeccancyDetailEntity. A mapping error is logged and leaves the entity null,
                    // and onSuccess then receives null if the code passes.
                    peccancyDetailEntity = gson.fromJson(response,
                            new TypeToken<PeccancyDetailEntity>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result.isSuccess() || result.getCode() == SUCCESS_CODE) {
                    if (callback != null) {
                        callback.onSuccess(peccancyDetailEntity);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 查询车辆归属地信息。
     * <br />
     * 省列表，包括省下面的市。
     *
     * @param callback ResultCallback2<List<ProvinceEntity>>
     */
    public static void getProvinceList(final ResultCallback2<List<ProvinceEntity>> callback) {
        // No parameters are sent; the map argument is null.
        ETCPHttpUtils.getWithoutContext(UrlConfig.PROVINCE_LIST_URL, null, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                BaseEntity commonEntity = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());

                if (commonEntity.isSuccess()) {
                    // data is mapped as a List of ProvinceEntity through a TypeToken, so Gson
                    // keeps the element type.
                    List<ProvinceEntity> carAttributionEntityList = gson.fromJson(JSON.parseObject(response).getString("data"),
                            new TypeToken<List<ProvinceEntity>>() {}.getType());

                    // Each city receives its province's id; for example, every city under province
                    // id 11 gets provinceId 11. This expects data to be an array and each province
                    // to have a non-null city list.
                    for (ProvinceEntity province : carAttributionEntityList) {
                        for (CityEntity city : province.getCities()) {
                            city.setProvinceId(province.getProvinceId()); // 将省ID赋值给其城市
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess(carAttributionEntityList);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(commonEntity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only the two violation queries call this.
     */
    private static void markDataLoaded() {
        dataLoaded = true;
    }

    /**
     * 获取车牌详细信息。
     */
    public static void getPlateDetail(String id, final ResultCallback2<PlateEntity> callback) {
        // Only the plate record id is sent; the user id is not added.
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("id", id);

        // Plate detail also goes out without a context.
        ETCPHttpUtils.getWithoutContext(UrlConfig.PLATE_DETAIL_URL, headers, new RequestCallback() {
            @Override
            public void onFailure(int statusCode, Object responseBody, Throwable error) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                BaseEntity commonEntity = gson.fromJson(response, new TypeToken<BaseEntity>() {}.getType());

                // Only isSuccess counts here; data is mapped onto PlateEntity the same way as in
                // queryPeccancy.
                if (commonEntity.isSuccess()) {
                    PlateEntity plateEntity = gson.fromJson(JSON.parseObject(response).getString("data"),
                            new TypeToken<PlateEntity>() {}.getType());
                    if (callback != null) {
                        callback.onSuccess(plateEntity);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(commonEntity.getMessage());
                    }
                }
            }
        });
    }

    /**
     * A Gson exclusion strategy that skips every field whose name starts with provinceId.
     */
    private static class SetterExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // startsWith also matches longer names such as provinceIdList, not only provinceId
            // itself.
            return f.getName().startsWith("provinceId");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No class is skipped, only fields.
            return false;
        }
    }
}
