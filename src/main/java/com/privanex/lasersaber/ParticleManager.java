package com.privanex.lasersaber;

// Particle effect hook; initScenes starts it only when pendingFlag is set.
final class ParticleManager {
	final MainActivity activity;

	ParticleManager(MainActivity activity) {
		this.activity = activity;
	}

	final void startParticles() {
		activity.particlesShown = true;
	}
}
