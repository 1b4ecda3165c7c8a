/*
 * Wraps a state payload whose DataEntity holds a single TipsEntity describing a layer with an int
 * flag, an int id and three strings for text, title and url. getData and getTips return null until
 * they are set, so callers need to check both.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;

public class HomeStateInfo extends BaseEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private TipsEntity tips;

        public TipsEntity getTips() {
            return tips;
        }

        public void setTips(TipsEntity tips) {
            this.tips = tips;
        }

        public static class TipsEntity {

            /**
             * enable_layer is an int, not a boolean, and reads 0 when unset; this class does not
             * decide which values turn the layer on.
             */
            private int enable_layer;
            private int id;
            /**
             * The three layer strings start empty, so their getters return an empty string when
             * nothing was set, but a setter given null stores null.
             */
            private String layer_text = "";
            private String layer_url = "";
            private String layer_title = "";

            public int getEnable_layer() {
                return enable_layer;
            }

            public int getId() {
                return id;
            }

            public String getLayer_text() {
                return layer_text;
            }

            public String getLayer_title() {
                return layer_title;
            }

            public String getLayer_url() {
                return layer_url;
            }

            public void setEnable_layer(int enable_layer) {
                this.enable_layer = enable_layer;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLayer_text(String layer_text) {
                this.layer_text = layer_text;
            }

            public void setLayer_title(String layer_title) {
                this.layer_title = layer_title;
            }

            public void setLayer_url(String layer_url) {
                this.layer_url = layer_url;
            }
        }
    }
}
