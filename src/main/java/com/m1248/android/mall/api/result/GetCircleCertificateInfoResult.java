/*
 * Pairs a Circle in community with a CircleMember in model. The two fields are set and read
 * independently, with no check that they belong together.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;

public class GetCircleCertificateInfoResult {
    private Circle community;
    private CircleMember model;


    public Circle getCommunity() {
        return community;
    }

    public void setCommunity(Circle community) {
        this.community = community;
    }

    public CircleMember getModel() {
        return model;
    }

    public void setModel(CircleMember model) {
        this.model = model;
    }
}
