package com.tech.freak.mvp;

/**
 * View that is part of MVP architecture
 * The goal of this marker interface is just to visually separate views that belong to MVP
 * from other views in the application.
 */
public interface BaseView {
}
