package com.midanor.geelyconsumer.common.geely.data.entity;

public class RegeoResponse {
}
