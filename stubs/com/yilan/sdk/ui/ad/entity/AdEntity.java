// Stand-in for the YiLan SDK, which no registry serves: an ad.
package com.yilan.sdk.ui.ad.entity;

public class AdEntity {
}
