/*
 * Dagger-generated factory that builds ProjectDescriptor from providers of ProjectInfoProvider and
 * ProjectTitleProvider. On each call, get pulls one instance from each provider and passes them to
 * newInstance, which calls the package-private injected constructor. create only wraps the two
 * providers. Because every get makes a new descriptor, project info cached in one descriptor is
 * not shared with another.
 */
package com.e1c.g5rt.appengine.core.runtime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ProjectDescriptorFactory implements Factory<ProjectDescriptor> {
  private final Provider<ProjectInfoProvider> projectInfoProvider;

  private final Provider<ProjectTitleProvider> titleProvider;

  public ProjectDescriptorFactory(Provider<ProjectInfoProvider> projectInfoProvider,
      Provider<ProjectTitleProvider> titleProvider) {
    this.projectInfoProvider = projectInfoProvider;
    this.titleProvider = titleProvider;
  }

  @Override
  public ProjectDescriptor get() {
    return newInstance(projectInfoProvider.get(), titleProvider.get());
  }

  public static ProjectDescriptorFactory create(
      Provider<ProjectInfoProvider> projectInfoProvider,
      Provider<ProjectTitleProvider> titleProvider) {
    return new ProjectDescriptorFactory(projectInfoProvider, titleProvider);
  }

  public static ProjectDescriptor newInstance(ProjectInfoProvider projectInfoProvider,
      ProjectTitleProvider titleProvider) {
    return new ProjectDescriptor(projectInfoProvider, titleProvider);
  }
}
