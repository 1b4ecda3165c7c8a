/*
 * Keeps one shared, in-memory list of provinces and looks provinces and cities up in it by id, by
 * name or by plate prefix. The list starts empty, so every lookup that checks hasProvinces returns
 * null until loadProvinces has succeeded. loadProvinces fills the list from
 * PeccancyApi.getProvinceList, replacing it outright rather than merging. Lookups scan in list
 * order and return the first match.
 */
package com.VelveVia.yc.api;

import android.text.TextUtils;

import com.VelveVia.yc.entity.peccancy.CityEntity;
import com.VelveVia.yc.entity.peccancy.ProvinceEntity;
import com.lorrodex.base.api.DataCallback;
import com.lorrodex.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCache {

    /**
     * Created eagerly when the class loads; with the private constructor, this is the only
     * instance.
     */
    private static ProvinceCache instance = new ProvinceCache();

    /**
     * Replaced by whatever loadProvinces receives, which may be null, so callers check
     * hasProvinces before reading it. getProvinces hands out this same list object, not a copy.
     */
    private List<ProvinceEntity> provinces = new ArrayList<>();

    public static ProvinceCache getInstance() {
        return instance;
    }

    private ProvinceCache() {
    }

    public List<ProvinceEntity> getProvinces() {
        return provinces;
    }

    /**
     * Linear scan over the given province's cities. The province must be non-null, because it is
     * dereferenced with no check.
     */
    public CityEntity findCityById(ProvinceEntity province, String cityId) {
        for (CityEntity city : province.getCities()) {
            if (StringUtil.isEqual(city.getCityId(), cityId)) {
                return city;
            }
        }

        return null;
    }

    public ProvinceEntity findProvinceById(String provinceId) {
        if (TextUtils.isEmpty(provinceId)) {
            return null;
        }

        if (!hasProvinces()) {
            return null;
        }

        for (ProvinceEntity province : provinces) {
            if (StringUtil.isEqual(province.getProvinceId(), provinceId)) {
                return province;
            }
        }

        return null;
    }

    /**
     * Matches by containment rather than equality: a province matches if its name appears anywhere
     * inside the given string. For example, the input "X City, Y" matches a province named "X",
     * and the first such province in list order wins.
     */
    public ProvinceEntity findProvinceByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        if (!hasProvinces()) {
            return null;
        }

        for (ProvinceEntity province : provinces) {
            if (name.contains(province.getProvinceName())) {
                return province;
            }
        }

        return null;
    }

    public boolean hasProvinces() {
        return provinces != null && provinces.size() > 0;
    }

    /**
     * The plate must equal a province's prefix exactly. Inside that province, the first city whose
     * car number prefix is empty is returned at once, even if a later city's prefix equals the one
     * given. If no city matches, the scan moves on to the next province.
     */
    public CityEntity findCityByPlate(String plate, String prefix) {
        if (!hasProvinces()) {
            return null;
        }

        for (ProvinceEntity province : provinces) {
            if (StringUtil.isEqual(plate, province.getProvincePrefix())) {
               for (CityEntity city: province.getCities()) {
                   if (TextUtils.isEmpty(city.getCarNumberPrefix())) {
                       return city;
                   } else {
                       if (StringUtil.isEqual(city.getCarNumberPrefix(), prefix)) {
                           return city;
                       }
                   }
               }
            }
        }

        return null;
    }

    /**
     * Unlike the other lookups this one is static, and it handles a null province. The name itself
     * must be non-null, or the contains call throws a NullPointerException.
     */
    public static CityEntity findCityByName(ProvinceEntity province, String name) {
        if (province == null) {
            return null;
        }
        for (CityEntity city : province.getCities()) {
            if (name.contains(city.getName())) {
                return city;
            }
        }
        return null;
    }

    public void loadProvinces(DataCallback<List<ProvinceEntity>> callback) {
        PeccancyApi.getProvinceList(new DataCallback<List<ProvinceEntity>>() {
            @Override
            public void onSuccess(List<ProvinceEntity> result) {
                // Overwrites the cached list before notifying, so the callback and later lookups
                // see the same list object.
                provinces = result;

                if (callback != null) {
                    callback.onSuccess(provinces);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }
}
