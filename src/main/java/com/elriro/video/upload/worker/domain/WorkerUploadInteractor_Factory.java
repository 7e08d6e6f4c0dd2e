/*
 * Builds WorkerUploadInteractor objects from three repositories supplied through providers. get
 * pulls one value from each provider and passes them to newInstance, which calls the interactor's
 * constructor. create and newInstance are static, so callers can make the factory from providers
 * or build an interactor directly from ready repositories.
 */
package com.elriro.video.upload.worker.domain;

import com.elriro.camera.outputfile.domain.OutputFileRepository;
import com.elriro.video.upload.event.domain.UploadVideoEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkerUploadInteractor_Factory implements Factory<WorkerUploadInteractor> {
  private final Provider<WorkerVideoRepository> workerVideoRepositoryProvider;

  private final Provider<OutputFileRepository> outputFileRepositoryProvider;

  private final Provider<UploadVideoEventRepository> uploadVideoEventRepositoryProvider;

  public WorkerUploadInteractor_Factory(
      Provider<WorkerVideoRepository> workerVideoRepositoryProvider,
      Provider<OutputFileRepository> outputFileRepositoryProvider,
      Provider<UploadVideoEventRepository> uploadVideoEventRepositoryProvider) {
    this.workerVideoRepositoryProvider = workerVideoRepositoryProvider;
    this.outputFileRepositoryProvider = outputFileRepositoryProvider;
    this.uploadVideoEventRepositoryProvider = uploadVideoEventRepositoryProvider;
  }

  @Override
  public WorkerUploadInteractor get() {
    // Each get call fetches all three dependencies anew from their providers and constructs a new
    // interactor. Whether the repositories themselves are shared depends on the providers'
    // scoping.
    return newInstance(workerVideoRepositoryProvider.get(), outputFileRepositoryProvider.get(), uploadVideoEventRepositoryProvider.get());
  }

  public static WorkerUploadInteractor_Factory create(
      Provider<WorkerVideoRepository> workerVideoRepositoryProvider,
      Provider<OutputFileRepository> outputFileRepositoryProvider,
      Provider<UploadVideoEventRepository> uploadVideoEventRepositoryProvider) {
    return new WorkerUploadInteractor_Factory(workerVideoRepositoryProvider, outputFileRepositoryProvider, uploadVideoEventRepositoryProvider);
  }

  /**
   * The arguments must appear in the same order as the interactor constructor's parameters. Null
   * values are forwarded unchecked.
   */
  public static WorkerUploadInteractor newInstance(
      WorkerVideoRepository workerVideoRepository, OutputFileRepository outputFileRepository,
      UploadVideoEventRepository uploadVideoEventRepository) {
    return new WorkerUploadInteractor(workerVideoRepository, outputFileRepository, uploadVideoEventRepository);
  }
}
