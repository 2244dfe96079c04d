package com.midanor.geelyconsumer.modulehome.overlay;

public class RouteOverlay  {
}
