/*
 * Builds the application-wide component when the process starts and keeps it for the rest of the
 * app.
 */
package com.tech.freak.pyp.app;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;

/**
 * {@link Application} entry point that builds and holds the {@link PypAppComponent}.
 */
public class PypApp extends Application {

	public static PypApp APP;

	private PypAppComponent pypAppComponent;

	@Override
	public void onCreate() {
		super.onCreate();

		APP = this;

		LeakCanary.install(this);

		this.pypAppComponent = DaggerPypAppComponent.builder()
				.pypAppModule(new PypAppModule(this))
				.build();
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public PypAppComponent getPypAppComponent() {
		return this.pypAppComponent;
	}
}
